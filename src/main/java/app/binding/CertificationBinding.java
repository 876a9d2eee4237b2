/*
 * Binds a ConstraintLayout tree to typed fields: an inner ConstraintLayout, an image, a
 * QlkCertificationImgViews view and five text views. bind walks the eight child ids in declaration
 * order and stops at the first missing one, reporting it by resource name. Otherwise it builds the
 * holder, whose fields callers use directly.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvarel.collect.R;
import com.renvarel.collect.view.QlkCertificationImgViews;

public final class CertificationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Both rootView and innerLayout are ConstraintLayouts: rootView is the root passed in, while
   * innerLayout is a descendant found by id.
   */
  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final QlkCertificationImgViews certificationViews;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final TextView textFourth;

  @NonNull
  public final TextView textFifth;

  public CertificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout innerLayout, @NonNull ImageView image,
      @NonNull QlkCertificationImgViews certificationViews, @NonNull TextView textFirst,
      @NonNull TextView textSecond, @NonNull TextView textThird, @NonNull TextView textFourth,
      @NonNull TextView textFifth) {
    this.rootView = rootView;
    this.innerLayout = innerLayout;
    this.image = image;
    this.certificationViews = certificationViews;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
    this.textFifth = textFifth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CertificationBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.innerLayout;
      // findChildViewById is generic, so the cast to the variable's type happens at this
      // assignment. A view of another type under this id therefore fails with ClassCastException
      // instead of taking the missing path.
      ConstraintLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      id = R.id.certificationImage;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.certificationViews;
      QlkCertificationImgViews certificationViews = ViewBindings.findChildViewById(rootView, id);
      if (certificationViews == null) {
        break missingId;
      }

      id = R.id.certificationTextFirst;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.certificationTextSecond;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.certificationTextThird;
      TextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      id = R.id.fifthLabelView;
      // textFourth is looked up by R.id.fifthLabelView, not by a certification-prefixed id like
      // its neighbours, so the layout must keep that id on this view.
      TextView textFourth = ViewBindings.findChildViewById(rootView, id);
      if (textFourth == null) {
        break missingId;
      }

      id = R.id.certificationTextFifth;
      TextView textFifth = ViewBindings.findChildViewById(rootView, id);
      if (textFifth == null) {
        break missingId;
      }

      // Arguments follow the lookup order. Swapping two TextView arguments would still compile but
      // would bind the wrong views.
      return new CertificationBinding((ConstraintLayout) rootView, innerLayout, image,
          certificationViews, textFirst, textSecond, textThird, textFourth, textFifth);
    }
    // The message carries the full resource name of the first id that failed. With every view
    // present except textFifth, it names the certificationTextFifth entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
