// What the Android build would generate from res/layout/checkout_li.xml (view binding); no Gradle here, so it is kept by hand.
package in.lannozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import in.lannozo.R;

/**
 * Typed references to the five views of a checkout_li row (picture, name, calcAmount, amount and
 * remove) under a LinearLayout root; only bind creates one.
 */
public final class CheckoutLiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView pic;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView calcAmount;

  @NonNull
  public final TextView amount;

  @NonNull
  public final Button remove;

  /**
   * Private, with bind as the only caller once all five views exist.
   */
  private CheckoutLiBinding(@NonNull LinearLayout rootView, @NonNull ImageView pic, @NonNull TextView name, @NonNull TextView calcAmount, @NonNull TextView amount, @NonNull Button remove) {
    this.rootView = rootView;
    this.pic = pic;
    this.name = name;
    this.calcAmount = calcAmount;
    this.amount = amount;
    this.remove = remove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root's layout_ attributes unapplied until the row is
   * added to a container.
   */
  @NonNull
  public static CheckoutLiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutLiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the row's own root comes back. The parent, when given, only shapes
    // its LayoutParams unless attachToParent adds it.
    View root = inflater.inflate(R.layout.checkout_li, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutLiBinding bind(@NonNull View rootView) {
    // Set just before each search; a break leaves it at the first view not found.
    int id;
    missingId: {
      id = R.id.pic;
      ImageView pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.calc_amount;
      TextView calcAmount = ViewBindings.findChildViewById(rootView, id);
      if (calcAmount == null) {
        break missingId;
      }

      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.remove;
      Button remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      // Only reached when all five lookups succeeded; the row's root must be a LinearLayout.
      return new CheckoutLiBinding((LinearLayout) rootView, pic, name, calcAmount, amount, remove);
    }
    // Converts the id to its package:type/name resource name, so the exception names the view;
    // nothing is returned in this case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
