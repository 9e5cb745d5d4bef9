/*
 * A DialogFragment that adds nothing of its own; onCreate only defers to the superclass.
 */
package net.drarerio.app.widget.dialog;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

public class CustomDialogFragment extends DialogFragment {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
