/*
 * Builds an AlertDialog whose body is chosen by inputMode: buttons only, one EditText, or two
 * stacked EditTexts, each field set in a LinearLayout with 16dp padding. A configure method stores
 * the texts, mode and activity, and the setters store the callbacks. onCreateDialog then reads
 * those fields and gives each button one of the separate click-listener classes. Those classes
 * read the listener fields back from this fragment only when a button is clicked, so a listener
 * set after the dialog is created is still used.
 */
package com.cylatra.helpers;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

/**
 * Alert dialog with zero, one or two text fields. One of the configure methods must run before it
 * is shown, since onCreateDialog reads only these fields (or, once recreated, their saved copy).
 */
public class InputDialogFragment extends DialogFragment {

    /**
     * Values of inputMode: configure, configureWithInput and configureWithTwoInputs set 0, 1 and
     * 2.
     */
    final int MODE_BUTTONS_ONLY = 0;
    final int MODE_SINGLE_INPUT = 1;
    final int MODE_DOUBLE_INPUT = 2;
    String title;
    String message;
    String hint;
    String negativeText;
    String positiveText;
    String secondHint;
    // Use this instance of the interface to deliver action events
    NegativeButtonListener negativeListener;
    NegativeDoubleButtonListener negativeDoubleListener;
    PositiveButtonListener positiveListener;
    PositiveDoubleButtonListener positiveDoubleListener;
    /**
     * Used to create the EditTexts and their container and to read display metrics, so it must be
     * non-null in modes 1 and 2.
     */
    Activity activity;
    /**
     * Set from getActivity() on every onCreateDialog and used only by the builder.
     */
    Context context;
    /**
     * Stays 0, buttons only, when no configure method has run.
     */
    int inputMode;

    /**
     * The framework recreates the fragment through this constructor, which is why the configured
     * texts are restored from the saved bundle rather than passed in again.
     */
    public InputDialogFragment() {
        // Required empty public constructor
    }

    /**
     * With a null negativeText, this mode shows only the positive button.
     */
    public void configure(String title, String message, String positiveText,
                          String negativeText, Activity activity) {
        this.title = title;
        this.message = message;
        this.activity = activity;
        this.inputMode = MODE_BUTTONS_ONLY;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
    }

    /**
     * Both buttons of this mode report the field's current text.
     */
    public void configureWithInput(String title, String message,
                                   String hint, String positiveText,
                                   String negativeText, Activity activity) {
        this.title = title;
        this.activity = activity;
        this.message = message;
        this.hint = hint;
        this.inputMode = MODE_SINGLE_INPUT;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
    }

    /**
     * hint labels the first field and secondHint the second; both buttons report both texts, first
     * then second.
     */
    public void configureWithTwoInputs(String title, String message,
                                       String hint, String secondHint,
                                       String positiveText,
                                       String negativeText, Activity activity) {
        this.title = title;
        this.activity = activity;
        this.message = message;
        this.hint = hint;
        this.secondHint = secondHint;
        this.inputMode = MODE_DOUBLE_INPUT;
        this.positiveText = positiveText;
        this.negativeText = negativeText;

    }

    /*
     * Callbacks for the dialog's buttons, receiving the entered text.
     */
    public interface PositiveButtonListener {
        /**
         * PositiveClickListener passes an empty string in buttons-only mode;
         * PositiveInputClickListener passes the field's text.
         */
        public void onPositiveInput(String input);
    }

    public interface NegativeButtonListener {
        /**
         * Given "" in buttons-only mode and the field's text in one-field mode.
         */
        public void onNegativeInput(String input);
    }

    public interface PositiveDoubleButtonListener {
        public void onPositiveDoubleInput(String input, String secondInput);
    }

    public interface NegativeDoubleButtonListener {
        public void onNegativeDoubleInput(String input, String secondInput);
    }

    /**
     * Read by the positive button in both buttons-only and one-field modes.
     */
    public synchronized void setPositiveListener(
            PositiveButtonListener positiveListener) {
        this.positiveListener = positiveListener;
    }

    /**
     * Read only by the positive button in two-field mode.
     */
    public synchronized void setPositiveDoubleListener(
            PositiveDoubleButtonListener positiveDoubleListener) {
        this.positiveDoubleListener = positiveDoubleListener;
    }

    /**
     * The configured texts and mode outlive a recreation (a rotation, say); the listeners cannot, so
     * the recreated dialog's buttons only close it.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The array order is the restore order in onCreateDialog: indexes 0 to 5 hold title,
        // message, hint, secondHint, positiveText and negativeText.
        outState.putStringArray("texts", new String[]{title, message, hint, secondHint, positiveText, negativeText});
        outState.putInt("inputMode", inputMode);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        context = getActivity();
        // A non-null bundle means the fragment was recreated; its fields start empty, so they are
        // refilled from the saved copy, and activity is taken from the new host.
        if (savedInstanceState != null) {
            String[] texts = savedInstanceState.getStringArray("texts");
            title = texts[0];
            message = texts[1];
            hint = texts[2];
            secondHint = texts[3];
            positiveText = texts[4];
            negativeText = texts[5];
            inputMode = savedInstanceState.getInt("inputMode");
            activity = getActivity();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(
                context);
        builder.setTitle(title);
        builder.setMessage(message);
        // One-field mode: the EditText fills the width inside the padded container, and both
        // buttons get listeners that read it on click.
        if (inputMode == MODE_SINGLE_INPUT) {
            EditText input = new EditText(activity);
            input.setHint(hint);
            LinearLayout container = new LinearLayout(activity);
            // 16dp in pixels, truncated to an int; at a density of 2.0 this is 32 px on every
            // side.
            int padding = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 16, activity.getResources()
                            .getDisplayMetrics());
            input.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            container.setPadding(padding, padding, padding, padding);
            container.addView(input);
            builder.setView(container);
            builder.setPositiveButton(positiveText,
                    new PositiveInputClickListener(this, input));
            builder.setNegativeButton(negativeText,
                    new NegativeInputClickListener(this, input));
        }
        // Differs from one-field mode by the vertical orientation, which stacks the second
        // EditText below the first instead of beside it.
        if (inputMode == MODE_DOUBLE_INPUT) {
            EditText input = new EditText(activity);
            input.setHint(hint);
            LinearLayout container = new LinearLayout(activity);
            container.setOrientation(LinearLayout.VERTICAL);
            int padding = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 16, activity.getResources()
                            .getDisplayMetrics());
            input.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            container.setPadding(padding, padding, padding, padding);
            container.addView(input);
            EditText secondInput = new EditText(activity);
            secondInput.setHint(secondHint);
            secondInput.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            container.addView(secondInput);

            builder.setView(container);
            builder.setPositiveButton(positiveText,
                    new PositiveDoubleInputClickListener(this, input, secondInput));
            builder.setNegativeButton(negativeText,
                    new NegativeDoubleInputClickListener(this, input, secondInput));
        }
        // The positive button is always added; the negative one only when negativeText is
        // non-null.
        if (inputMode == MODE_BUTTONS_ONLY) {
            builder.setPositiveButton(positiveText,
                    new PositiveClickListener(this));
            if (negativeText != null)
                builder.setNegativeButton(negativeText,
                        new NegativeClickListener(this));
        }
        // The three mode checks exclude one another, so an inputMode outside 0 to 2 yields a
        // dialog with only the title and message and no buttons.
        return builder.create();

    }

}
