// What the Android build would generate from res/layout/categories_li.xml (view binding); no Gradle here, so it is kept by hand.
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
 * References to the views of one categories_li card, all under a LinearLayout root. They cover the
 * picture, title, price, cut price and discount, an add area, and a counter area with minus, count
 * and plus.
 */
public final class CategoriesLiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemTittle;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final TextView itemCutPrice;

  @NonNull
  public final TextView itemOff;

  /**
   * Shown while the item's count is 0. Once the item is in the cart, the counter area linearLayout
   * is shown instead and this one is GONE, as CategoryTest checks.
   */
  @NonNull
  public final LinearLayout addLinearLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final Button minusButton;

  @NonNull
  public final TextView itemCount;

  @NonNull
  public final Button plusButton;

  /**
   * Only bind calls this, with every view already found.
   */
  private CategoriesLiBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemImage, @NonNull TextView itemTittle, @NonNull TextView itemPrice, @NonNull TextView itemCutPrice, @NonNull TextView itemOff, @NonNull LinearLayout addLinearLayout, @NonNull LinearLayout linearLayout, @NonNull Button minusButton, @NonNull TextView itemCount, @NonNull Button plusButton) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.itemTittle = itemTittle;
    this.itemPrice = itemPrice;
    this.itemCutPrice = itemCutPrice;
    this.itemOff = itemOff;
    this.addLinearLayout = addLinearLayout;
    this.linearLayout = linearLayout;
    this.minusButton = minusButton;
    this.itemCount = itemCount;
    this.plusButton = plusButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent means the root's layout_ attributes are not turned into LayoutParams until the card
   * is added to a container.
   */
  @NonNull
  public static CategoriesLiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoriesLiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies LayoutParams only. attachToRoot false makes the inflater return the
    // card's root, which bind needs, and the optional attach is done just after.
    View root = inflater.inflate(R.layout.categories_li, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoriesLiBinding bind(@NonNull View rootView) {
    // Reassigned before each of the ten searches, so a break leaves the id of the earliest missing
    // view.
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor call.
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

      id = R.id.itemCutPrice;
      TextView itemCutPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemCutPrice == null) {
        break missingId;
      }

      id = R.id.itemOff;
      TextView itemOff = ViewBindings.findChildViewById(rootView, id);
      if (itemOff == null) {
        break missingId;
      }

      id = R.id.add_linearLayout;
      LinearLayout addLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLinearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.minusButton;
      Button minusButton = ViewBindings.findChildViewById(rootView, id);
      if (minusButton == null) {
        break missingId;
      }

      // Searched after minusButton and before plusButton; when several views are absent, the first
      // in this order is the one reported.
      id = R.id.itemCount;
      TextView itemCount = ViewBindings.findChildViewById(rootView, id);
      if (itemCount == null) {
        break missingId;
      }

      id = R.id.plusButton;
      Button plusButton = ViewBindings.findChildViewById(rootView, id);
      if (plusButton == null) {
        break missingId;
      }

      // All ten lookups succeeded; the cast requires the card's root to be a LinearLayout.
      return new CategoriesLiBinding((LinearLayout) rootView, itemImage, itemTittle, itemPrice, itemCutPrice, itemOff, addLinearLayout, linearLayout, minusButton, itemCount, plusButton);
    }
    // getResourceName expands the number into package:type/name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Any absent view ends binding here, so a returned binding never holds a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
