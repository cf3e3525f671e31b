// What the Android build would generate from res/layout/activity_cart_item.xml (view binding); no Gradle here, so it is kept by hand.
package in.lannozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import in.lannozo.R;

/**
 * Holds direct references to the views of the activity_cart_item layout, so callers skip repeated
 * lookups. An instance comes only from bind, after every view below was found.
 */
public final class ActivityCartItemBinding implements ViewBinding {
  /**
   * The layout's top view, handed out through getRoot for setContentView or a parent.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is non-null once bind returns, because bind refuses a layout lacking any of
   * them.
   */
  @NonNull
  public final Toolbar khataViewToolbar;

  @NonNull
  public final SwipeRefreshLayout supplierSwipeRefresh;

  @NonNull
  public final ImageView pic;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView calcAmount;

  @NonNull
  public final ProgressBar supplierProgress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout amountParent;

  @NonNull
  public final TextView totalAmount;

  @NonNull
  public final Button proceedBtn;

  /**
   * Private, so the only way in is bind, which checks every argument first.
   */
  private ActivityCartItemBinding(@NonNull LinearLayout rootView, @NonNull Toolbar khataViewToolbar, @NonNull SwipeRefreshLayout supplierSwipeRefresh, @NonNull ImageView pic, @NonNull TextView name, @NonNull TextView calcAmount, @NonNull ProgressBar supplierProgress, @NonNull RecyclerView recyclerView, @NonNull LinearLayout amountParent, @NonNull TextView totalAmount, @NonNull Button proceedBtn) {
    this.rootView = rootView;
    this.khataViewToolbar = khataViewToolbar;
    this.supplierSwipeRefresh = supplierSwipeRefresh;
    this.pic = pic;
    this.name = name;
    this.calcAmount = calcAmount;
    this.supplierProgress = supplierProgress;
    this.recyclerView = recyclerView;
    this.amountParent = amountParent;
    this.totalAmount = totalAmount;
    this.proceedBtn = proceedBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have nothing to build LayoutParams from, so they
   * wait until the view is added somewhere.
   */
  @NonNull
  public static ActivityCartItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCartItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only to build the root's LayoutParams. Attaching through the inflater
    // would return the parent instead of this layout's root, which bind needs.
    View root = inflater.inflate(R.layout.activity_cart_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCartItemBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id of the first view not found.
    int id;
    // Leaving this labeled block early skips the constructor call and falls through to the
    // exception below.
    missingId: {
      id = R.id.khataViewToolbar;
      // Lookups run in field order, so if several views are absent only the earliest, here the
      // toolbar, is reported.
      Toolbar khataViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (khataViewToolbar == null) {
        break missingId;
      }

      id = R.id.supplierSwipeRefresh;
      SwipeRefreshLayout supplierSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (supplierSwipeRefresh == null) {
        break missingId;
      }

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

      id = R.id.supplier_progress;
      ProgressBar supplierProgress = ViewBindings.findChildViewById(rootView, id);
      if (supplierProgress == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.amount_parent;
      LinearLayout amountParent = ViewBindings.findChildViewById(rootView, id);
      if (amountParent == null) {
        break missingId;
      }

      id = R.id.total_amount;
      TextView totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      id = R.id.proceed_btn;
      Button proceedBtn = ViewBindings.findChildViewById(rootView, id);
      if (proceedBtn == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; all ten children were found, so no
      // field is null.
      return new ActivityCartItemBinding((LinearLayout) rootView, khataViewToolbar, supplierSwipeRefresh, pic, name, calcAmount, supplierProgress, recyclerView, amountParent, totalAmount, proceedBtn);
    }
    // getResourceName gives the full package:type/name form of the id, so the message names the
    // view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: a layout lacking any one view stops here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
