/*
 * Relays each item click from a BaseQuickAdapter, with the view and position, to the static
 * PayDialogV2$adapter1$2.onItemClick. It also passes the CreditLineMultiAdapter given at
 * construction and null as the second argument.
 */
package com.renvarel.collect.dialog;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvarel.collect.adapter.CreditLineMultiAdapter;

public final class OnAdapterItemClickListener implements BaseQuickAdapter.d_2 {
   public final CreditLineMultiAdapter creditLineAdapter;

   public OnAdapterItemClickListener(CreditLineMultiAdapter creditLineAdapter, DialogHelper dialogHelper) {
      this.creditLineAdapter = creditLineAdapter;
   }

   @Override
   public final void a(BaseQuickAdapter adapter, View view, int position) {
      PayDialogV2$adapter1$2.onItemClick(this.creditLineAdapter, null, adapter, view, position);
   }
}
