/*
 * Gives typed fields for a custom tab layout, a Toolbar, a title TextView and a ViewPager2.
 * inflate creates the view tree and hands its root to bind, and bind can also wrap a tree inflated
 * elsewhere. bind checks the four views in order and builds the result, or throws for the first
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

/**
 * Binding for fragment_scene: toolbar, title, tab bar and a ViewPager2. The ids drarerio_tab,
 * toolbar, tv_title and vp_page also appear in fragment_security, but each binding searches only
 * its own root.
 */
public final class FragmentSceneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's DrarerioTablayout, so the element with id R.id.drarerio_tab must be that
   * class or a subclass for the lookup's cast to succeed.
   */
  @NonNull
  public final DrarerioTablayout drarerioTab;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * This is the androidx ViewPager2, not the ViewPager held by FragmentPmChartBinding, so pager
   * APIs differ between the two.
   */
  @NonNull
  public final ViewPager2 vpPage;

  private FragmentSceneBinding(@NonNull LinearLayout rootView, @NonNull DrarerioTablayout drarerioTab,
      @NonNull Toolbar toolbar, @NonNull TextView tvTitle, @NonNull ViewPager2 vpPage) {
    this.rootView = rootView;
    this.drarerioTab = drarerioTab;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.vpPage = vpPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the result is the layout root. attachToParent then
    // decides whether addView attaches it, and attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSceneBinding bind(@NonNull View rootView) {
    int id;
    String idName;
    // Every lookup sets id and idName first, and a null result breaks to the throw. For example, a
    // missing toolbar gives a message naming toolbar after drarerioTab was found, and tv_title and
    // vp_page are never looked up.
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

      // The root is cast to LinearLayout, so the layout's root element must be one.
      return new FragmentSceneBinding((LinearLayout) rootView, drarerioTab, toolbar, tvTitle, vpPage);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
