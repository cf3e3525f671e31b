// What the Android build would generate from res/layout/activity_cart_list.xml (view binding); no Gradle here, so it is kept by hand.
package in.lannozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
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
 * Keeps typed references to the seven views of activity_cart_list plus its LinearLayout root, each
 * checked present by bind before construction.
 */
public final class ActivityCartListBinding implements ViewBinding {
  /**
   * Returned by getRoot, where callers hand it to setContentView or a parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar khataViewToolbar;

  @NonNull
  public final SwipeRefreshLayout supplierSwipeRefresh;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final LinearLayout orderInfoParent;

  @NonNull
  public final TextView itemCount;

  @NonNull
  public final TextView itemTotal;

  @NonNull
  public final Button createOrder;

  /**
   * Reached only from bind, so every argument has already been found.
   */
  private ActivityCartListBinding(@NonNull LinearLayout rootView, @NonNull Toolbar khataViewToolbar, @NonNull SwipeRefreshLayout supplierSwipeRefresh, @NonNull RecyclerView rv, @NonNull LinearLayout orderInfoParent, @NonNull TextView itemCount, @NonNull TextView itemTotal, @NonNull Button createOrder) {
    this.rootView = rootView;
    this.khataViewToolbar = khataViewToolbar;
    this.supplierSwipeRefresh = supplierSwipeRefresh;
    this.rv = rv;
    this.orderInfoParent = orderInfoParent;
    this.itemCount = itemCount;
    this.itemTotal = itemTotal;
    this.createOrder = createOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout_ attributes cannot become LayoutParams yet; they apply
   * once the view is added to a container.
   */
  @NonNull
  public static ActivityCartListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCartListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root, not the parent. The
    // parent still supplies LayoutParams, and attaching, if asked for, is done by hand below.
    View root = inflater.inflate(R.layout.activity_cart_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCartListBinding bind(@NonNull View rootView) {
    // Updated before each search so that, on a break, it names the first absent view.
    int id;
    // A break from this label skips the return and reaches the throw after the block.
    missingId: {
      id = R.id.khataViewToolbar;
      Toolbar khataViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (khataViewToolbar == null) {
        break missingId;
      }

      id = R.id.supplierSwipeRefresh;
      SwipeRefreshLayout supplierSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (supplierSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.order_info_parent;
      LinearLayout orderInfoParent = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoParent == null) {
        break missingId;
      }

      id = R.id.itemCount;
      TextView itemCount = ViewBindings.findChildViewById(rootView, id);
      if (itemCount == null) {
        break missingId;
      }

      id = R.id.item_total;
      TextView itemTotal = ViewBindings.findChildViewById(rootView, id);
      if (itemTotal == null) {
        break missingId;
      }

      id = R.id.createOrder;
      Button createOrder = ViewBindings.findChildViewById(rootView, id);
      if (createOrder == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast requires a LinearLayout at the
      // layout's root.
      return new ActivityCartListBinding((LinearLayout) rootView, khataViewToolbar, supplierSwipeRefresh, rv, orderInfoParent, itemCount, itemTotal, createOrder);
    }
    // Turns the numeric id into its package:type/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind either returns a complete binding or throws; it never hands back one with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
