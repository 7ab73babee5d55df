/*
 * Binds the my calls screen: a frame around the shared header, the header itself, the calls list,
 * an empty-state text and a second header row with a see-all text. inflate creates the
 * fragment_my_calls tree and hands it to bind. bind checks the six views in field order and
 * returns the filled holder. The first id that findViewById cannot resolve stops bind, and that
 * id's resource name goes into a NullPointerException. getRoot returns the top LinearLayoutCompat.
 */
package app.norrivo.teleshendet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.norrivo.teleshendet.R;

public final class FragmentMyCallsBinding implements ViewBinding {
  /**
   * Unlike the ConstraintLayout screens, this layout's top view is a LinearLayoutCompat, and bind
   * casts to that type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout frameHeader;

  /**
   * Separate from frameHeader. frameHeader keeps the FrameLayout found under frame_header, while
   * this field wraps the view found under header in a MainHeaderBinding.
   */
  @NonNull
  public final MainHeaderBinding header;

  @NonNull
  public final RecyclerView myCallsRecycler;

  @NonNull
  public final TextView noItemsText;

  @NonNull
  public final LinearLayoutCompat secondHeader;

  @NonNull
  public final TextView seeAll;

  private FragmentMyCallsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout frameHeader, @NonNull MainHeaderBinding header,
      @NonNull RecyclerView myCallsRecycler, @NonNull TextView noItemsText,
      @NonNull LinearLayoutCompat secondHeader, @NonNull TextView seeAll) {
    this.rootView = rootView;
    this.frameHeader = frameHeader;
    this.header = header;
    this.myCallsRecycler = myCallsRecycler;
    this.noItemsText = noItemsText;
    this.secondHeader = secondHeader;
    this.seeAll = seeAll;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyCallsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyCallsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so that a true flag adds the root exactly once through addView. That
    // call needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_calls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyCallsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.frame_header;
      FrameLayout frameHeader = rootView.findViewById(id);
      if (frameHeader == null) {
        break missingId;
      }

      // Checked after frame_header, so if both are absent the message names frame_header.
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Built only once the header view is known to exist, so the nested binding starts from a
      // real view.
      MainHeaderBinding binding_header = MainHeaderBinding.bind(header);

      id = R.id.my_calls_recycler;
      RecyclerView myCallsRecycler = rootView.findViewById(id);
      if (myCallsRecycler == null) {
        break missingId;
      }

      id = R.id.no_items_text;
      TextView noItemsText = rootView.findViewById(id);
      if (noItemsText == null) {
        break missingId;
      }

      id = R.id.second_header;
      LinearLayoutCompat secondHeader = rootView.findViewById(id);
      if (secondHeader == null) {
        break missingId;
      }

      id = R.id.see_all;
      TextView seeAll = rootView.findViewById(id);
      if (seeAll == null) {
        break missingId;
      }

      // The constructor takes the header binding, not the raw header view, so callers cannot reach
      // that view except through it.
      return new FragmentMyCallsBinding((LinearLayoutCompat) rootView, frameHeader, binding_header,
          myCallsRecycler, noItemsText, secondHeader, seeAll);
    }
    // Example: if every view but see_all is present, id was last set to see_all, and that name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
