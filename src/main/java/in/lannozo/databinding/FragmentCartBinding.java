// What the Android build would generate from res/layout/fragment_cart.xml (view binding); no Gradle here, so it is kept by hand.
package in.lannozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import in.lannozo.R;

/**
 * Typed references to the refresh layout, list and createOrder button of fragment_cart, under a
 * LinearLayout root; construction goes only through bind.
 */
public final class FragmentCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button createOrder;

  /**
   * Called only from bind, which has found all three views.
   */
  private FragmentCartBinding(@NonNull LinearLayout rootView, @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView, @NonNull Button createOrder) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.createOrder = createOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent leaves the root's layout_ attributes unapplied until the root is placed in a
   * container.
   */
  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the fragment layout's own root as the result. The parent only provides
    // LayoutParams and is attached to just below when asked.
    View root = inflater.inflate(R.layout.fragment_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartBinding bind(@NonNull View rootView) {
    // Holds the id under search, so on a break it names the first missing view.
    int id;
    missingId: {
      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.createOrder;
      Button createOrder = ViewBindings.findChildViewById(rootView, id);
      if (createOrder == null) {
        break missingId;
      }

      // All three were found; the root must be a LinearLayout for this cast.
      return new FragmentCartBinding((LinearLayout) rootView, refreshLayout, recyclerView, createOrder);
    }
    // The resource name gives the message a readable package:type/name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends here, so no binding with a null field escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
