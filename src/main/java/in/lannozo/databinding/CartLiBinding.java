// What the Android build would generate from res/layout/cart_li.xml (view binding); no Gradle here, so it is kept by hand.
package in.lannozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import in.lannozo.R;

/**
 * Typed view references for one cart_li row (image, title, price and the add area) under a
 * LinearLayout root, built only by bind.
 */
public final class CartLiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemTittle;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final LinearLayout addLinearLayout;

  /**
   * Private, so instances come only from bind after all four views were located.
   */
  private CartLiBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemImage, @NonNull TextView itemTittle, @NonNull TextView itemPrice, @NonNull LinearLayout addLinearLayout) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.itemTittle = itemTittle;
    this.itemPrice = itemPrice;
    this.addLinearLayout = addLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes wait until the row is placed in a
   * container.
   */
  @NonNull
  public static CartLiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartLiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false keeps the row's own root as the result; it is added to the
    // parent only when attachToParent asks.
    View root = inflater.inflate(R.layout.cart_li, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartLiBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so after a break it is the first view that was not found.
    int id;
    missingId: {
      id = R.id.itemImage;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.itemTittle;
      TextView itemTittle = ViewBindings.findChildViewById(rootView, id);
      if (itemTittle == null) {
        break missingId;
      }

      id = R.id.itemPrice;
      TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.add_linearLayout;
      LinearLayout addLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLinearLayout == null) {
        break missingId;
      }

      // The row's root must be a LinearLayout for this cast to succeed.
      return new CartLiBinding((LinearLayout) rootView, itemImage, itemTittle, itemPrice, addLinearLayout);
    }
    // The id's full resource name goes into the message so the missing view can be told apart from
    // the others.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
