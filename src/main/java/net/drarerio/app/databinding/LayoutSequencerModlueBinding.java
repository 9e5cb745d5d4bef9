/*
 * Inflates layout_sequencer_modlue, whose top view is a NestedScrollView, and binds seventeen
 * TextViews: an off and on pair for each of p1 through p8, plus tvSsd. The inflate overloads
 * create the layout detached, optionally add it to a parent, and then call bind on the new root;
 * bind can also take an already inflated view. Every field is final and set once by the private
 * constructor, so a binding reflects the views present at bind time.
 */
package net.drarerio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import net.drarerio.app.R;

/**
 * View Binding class for the layout {@code layout_sequencer_modlue}.
 */
public final class LayoutSequencerModlueBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView  rootView;


  /**
   * The sixteen p fields run in pairs, Off before On, from p1 to p8. bind looks them up, and the
   * constructor takes them, in that same order. Adding or removing a pair therefore means editing
   * the fields, the constructor signature, the lookup chain and the final constructor call
   * together.
   */
  @NonNull
  public final TextView p1Off;

  @NonNull
  public final TextView p1On;

  @NonNull
  public final TextView p2Off;

  @NonNull
  public final TextView p2On;

  @NonNull
  public final TextView p3Off;

  @NonNull
  public final TextView p3On;

  @NonNull
  public final TextView p4Off;

  @NonNull
  public final TextView p4On;

  @NonNull
  public final TextView p5Off;

  @NonNull
  public final TextView p5On;

  @NonNull
  public final TextView p6Off;

  @NonNull
  public final TextView p6On;

  @NonNull
  public final TextView p7Off;

  @NonNull
  public final TextView p7On;

  @NonNull
  public final TextView p8Off;

  @NonNull
  public final TextView p8On;

  @NonNull
  public final TextView tvSsd;

  private LayoutSequencerModlueBinding(@NonNull NestedScrollView rootView, @NonNull TextView p1Off,
      @NonNull TextView p1On, @NonNull TextView p2Off, @NonNull TextView p2On,
      @NonNull TextView p3Off, @NonNull TextView p3On, @NonNull TextView p4Off,
      @NonNull TextView p4On, @NonNull TextView p5Off, @NonNull TextView p5On,
      @NonNull TextView p6Off, @NonNull TextView p6On, @NonNull TextView p7Off,
      @NonNull TextView p7On, @NonNull TextView p8Off, @NonNull TextView p8On,
      @NonNull TextView tvSsd) {
    this.rootView = rootView;
    this.p1Off = p1Off;
    this.p1On = p1On;
    this.p2Off = p2Off;
    this.p2On = p2On;
    this.p3Off = p3Off;
    this.p3On = p3On;
    this.p4Off = p4Off;
    this.p4On = p4On;
    this.p5Off = p5Off;
    this.p5On = p5On;
    this.p6Off = p6Off;
    this.p6On = p6On;
    this.p7Off = p7Off;
    this.p7On = p7On;
    this.p8Off = p8Off;
    this.p8On = p8On;
    this.tvSsd = tvSsd;

  }

  /**
   * Returns the NestedScrollView itself, a narrower type than the View that ViewBinding declares.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSequencerModlueBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: no layout parameters are taken from a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSequencerModlueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false here so that the addView below handles attachment. If
    // attachToParent is true and parent is null, the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_sequencer_modlue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSequencerModlueBinding bind(@NonNull View rootView) {
    // On a missing view, the name of its field is reported.
    int id;
    String missingId;
    // Lookups follow the field order and stop at the first null, whose field name goes into the
    // exception. With p1_off through p2_on present and p3_off absent, the message ends in p3Off,
    // and the remaining twelve lookups never run.
    missingId: {
      id = R.id.p1_off;
      TextView p1Off = rootView.findViewById(id);
      if (p1Off == null) {
        missingId = "p1Off";
        break missingId;
      }

      id = R.id.p1_on;
      TextView p1On = rootView.findViewById(id);
      if (p1On == null) {
        missingId = "p1On";
        break missingId;
      }

      id = R.id.p2_off;
      TextView p2Off = rootView.findViewById(id);
      if (p2Off == null) {
        missingId = "p2Off";
        break missingId;
      }

      id = R.id.p2_on;
      TextView p2On = rootView.findViewById(id);
      if (p2On == null) {
        missingId = "p2On";
        break missingId;
      }

      id = R.id.p3_off;
      TextView p3Off = rootView.findViewById(id);
      if (p3Off == null) {
        missingId = "p3Off";
        break missingId;
      }

      id = R.id.p3_on;
      TextView p3On = rootView.findViewById(id);
      if (p3On == null) {
        missingId = "p3On";
        break missingId;
      }

      id = R.id.p4_off;
      TextView p4Off = rootView.findViewById(id);
      if (p4Off == null) {
        missingId = "p4Off";
        break missingId;
      }

      id = R.id.p4_on;
      TextView p4On = rootView.findViewById(id);
      if (p4On == null) {
        missingId = "p4On";
        break missingId;
      }

      id = R.id.p5_off;
      TextView p5Off = rootView.findViewById(id);
      if (p5Off == null) {
        missingId = "p5Off";
        break missingId;
      }

      id = R.id.p5_on;
      TextView p5On = rootView.findViewById(id);
      if (p5On == null) {
        missingId = "p5On";
        break missingId;
      }

      id = R.id.p6_off;
      TextView p6Off = rootView.findViewById(id);
      if (p6Off == null) {
        missingId = "p6Off";
        break missingId;
      }

      id = R.id.p6_on;
      TextView p6On = rootView.findViewById(id);
      if (p6On == null) {
        missingId = "p6On";
        break missingId;
      }

      id = R.id.p7_off;
      TextView p7Off = rootView.findViewById(id);
      if (p7Off == null) {
        missingId = "p7Off";
        break missingId;
      }

      id = R.id.p7_on;
      TextView p7On = rootView.findViewById(id);
      if (p7On == null) {
        missingId = "p7On";
        break missingId;
      }

      id = R.id.p8_off;
      TextView p8Off = rootView.findViewById(id);
      if (p8Off == null) {
        missingId = "p8Off";
        break missingId;
      }

      id = R.id.p8_on;
      TextView p8On = rootView.findViewById(id);
      if (p8On == null) {
        missingId = "p8On";
        break missingId;
      }

      // tvSsd is looked up last, so it is reported only when all sixteen pair views were found.
      id = R.id.tv_ssd;
      TextView tvSsd = rootView.findViewById(id);
      if (tvSsd == null) {
        missingId = "tvSsd";
        break missingId;
      }

      // The cast requires the bound view to be a NestedScrollView; a different top view passes
      // every lookup and then throws ClassCastException.
      return new LayoutSequencerModlueBinding((NestedScrollView) rootView, p1Off, p1On, p2Off,
          p2On, p3Off, p3On, p4Off, p4On, p5Off, p5On, p6Off, p6On, p7Off, p7On, p8Off, p8On, tvSsd);
    }
    // Reached only through a break, since a complete set of views returns inside the block above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
