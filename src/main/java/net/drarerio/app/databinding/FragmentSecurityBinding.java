/*
 * Binds the fragment_security layout: a custom tab layout, a Toolbar, two TextViews and a
 * ViewPager2 under a LinearLayout root. Callers either inflate the layout or pass an existing root
 * to bind. bind checks the five views in order and builds the binding, or throws naming the first
 * one missing.
 */
package net.drarerio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import net.drarerio.app.R;
import net.drarerio.app.widget.DrarerioTablayout;

public final class FragmentSecurityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DrarerioTablayout drarerioTab;

  @NonNull
  public final Toolbar toolbar;

  /**
   * tvDelete is the one view here with no counterpart in FragmentSceneBinding. It is looked up
   * from R.id.tv_delete, between the toolbar and the title.
   */
  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 vpPage;

  private FragmentSecurityBinding(@NonNull LinearLayout rootView,
      @NonNull DrarerioTablayout drarerioTab, @NonNull Toolbar toolbar, @NonNull TextView tvDelete,
      @NonNull TextView tvTitle, @NonNull ViewPager2 vpPage) {
    this.rootView = rootView;
    this.drarerioTab = drarerioTab;
    this.toolbar = toolbar;
    this.tvDelete = tvDelete;
    this.tvTitle = tvTitle;
    this.vpPage = vpPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root instead of the parent. Attaching
    // happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecurityBinding bind(@NonNull View rootView) {
    int id;
    String idName;
    // The lookup order is drarerio_tab, toolbar, tv_delete, tv_title, vp_page. The first null
    // result breaks to the throw with idName set to that field, for example tvDelete if only
    // tv_delete is absent, and later lookups are skipped.
    missingId: {
      id = R.id.drarerio_tab;
      idName = "drarerioTab";
      DrarerioTablayout drarerioTab = rootView.findViewById(id);
      if (drarerioTab == null) {
        break missingId;
      }

      id = R.id.toolbar;
      idName = "toolbar";
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      idName = "tvDelete";
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_title;
      idName = "tvTitle";
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp_page;
      idName = "vpPage";
      ViewPager2 vpPage = rootView.findViewById(id);
      if (vpPage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different root element type fails here even after
      // every child is found.
      return new FragmentSecurityBinding((LinearLayout) rootView, drarerioTab, toolbar, tvDelete,
          tvTitle, vpPage);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
