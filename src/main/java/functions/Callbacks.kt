package functions

/** Function types the app's handlers implement, so they can be passed where a lambda is expected. */
interface VoidCallback<out R> : () -> R

interface OneArgFunction<in P, out R> : (P) -> R

interface ActionCallback<in A, in B, out R> : (A, B) -> R
