/*
 * Holds direct, typed references to the views of the second_check_fragment layout, so callers read
 * fields instead of searching the view tree each time. Control enters through either inflate
 * overload, which builds the tree and passes its root to bind; bind can also be called on its own
 * with a tree inflated elsewhere. bind looks up all twenty-two ids in a fixed order. Only when
 * every one is found does it hand them, with the root, to the private constructor; otherwise it
 * throws and names the first missing id. Instances keep no other state: each field is final and
 * points at a view inside the tree returned by getRoot.
 */
package com.braberia.hdplus.pda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braberia.hdplus.pda.R;
import com.braberia.hdplus.pda.pda.widget.IconFontView;

public final class SecondCheckFragmentBinding implements ViewBinding {
        /**
         * Not found by id like the fields below: bind casts the view it receives, so this is the
         * same object that was passed to bind.
         */
        @NonNull
        private final ConstraintLayout rootView;

                /**
                 * bind assigns findViewById's generic result to this type, so a view with this id
                 * that is not an IconFontView fails there with ClassCastException rather than with
                 * the missing-view message; the same holds for each field typed more narrowly than
                 * View.
                 */
                @NonNull
                    public final IconFontView backIfv;

                @NonNull
                    public final IconFontView cameraModeIcon;

                @NonNull
                    public final TextView cameraModeTv;

                @NonNull
                    public final TextView checkedItemCountLabelTv;

                @NonNull
                    public final LinearLayout checkedItemCountLl;

                @NonNull
                    public final TextView checkedItemCountTv;

                @NonNull
                    public final TextView completeCheckLabelTv;

                @NonNull
                    public final LinearLayout filterLl;

                @NonNull
                    public final TextView finishTv;

                @NonNull
                    public final TextView firstCheckLabelTv;

                @NonNull
                    public final IconFontView infraredModeIcon;

                @NonNull
                    public final TextView infraredModeTv;

                /**
                 * The one EditText in this binding; bind only locates it, and nothing in this
                 * class reads its text or listens to it.
                 */
                @NonNull
                    public final EditText lossNumEt;

                @NonNull
                    public final TextView lossTypeTv;

                @NonNull
                    public final TextView operatorSymbolTv;

                @NonNull
                    public final IconFontView searchModeIcon;

                @NonNull
                    public final TextView searchModeTv;

                /**
                 * One of two RecyclerViews, each located under its own id; this class does not
                 * configure either of them.
                 */
                @NonNull
                    public final RecyclerView secondCheckItemRv;

                @NonNull
                    public final TextView secondCheckLabelTv;

                @NonNull
                    public final TextView showUncheckedItemTv;

                /**
                 * Declared as plain View, so in bind a view of any class carrying this id passes
                 * the check; only its presence is tested.
                 */
                @NonNull
                    public final View toolbarDivider;

                @NonNull
                    public final RecyclerView uncheckedItemRv;

                /**
                 * Called only from bind after every lookup succeeded, so it stores its arguments
                 * without checking them.
                 */
                private SecondCheckFragmentBinding(@NonNull ConstraintLayout rootView,
                            @NonNull IconFontView backIfv, @NonNull IconFontView cameraModeIcon,
                            @NonNull TextView cameraModeTv, @NonNull TextView checkedItemCountLabelTv,
                            @NonNull LinearLayout checkedItemCountLl,
                            @NonNull TextView checkedItemCountTv,
                            @NonNull TextView completeCheckLabelTv, @NonNull LinearLayout filterLl,
                            @NonNull TextView finishTv, @NonNull TextView firstCheckLabelTv,
                            @NonNull IconFontView infraredModeIcon,
                            @NonNull TextView infraredModeTv, @NonNull EditText lossNumEt,
                            @NonNull TextView lossTypeTv, @NonNull TextView operatorSymbolTv,
                            @NonNull IconFontView searchModeIcon, @NonNull TextView searchModeTv,
                            @NonNull RecyclerView secondCheckItemRv,
                            @NonNull TextView secondCheckLabelTv,
                            @NonNull TextView showUncheckedItemTv, @NonNull View toolbarDivider,
                            @NonNull RecyclerView uncheckedItemRv) {
                            // Arguments are matched by position to the call in bind; many share
                            // the TextView type, so swapping two there would still compile and
                            // leave fields pointing at the wrong views.
                            this.rootView = rootView;
                            this.backIfv = backIfv;
                            this.cameraModeIcon = cameraModeIcon;
                            this.cameraModeTv = cameraModeTv;
                            this.checkedItemCountLabelTv = checkedItemCountLabelTv;
                            this.checkedItemCountLl = checkedItemCountLl;
                            this.checkedItemCountTv = checkedItemCountTv;
                            this.completeCheckLabelTv = completeCheckLabelTv;
                            this.filterLl = filterLl;
                            this.finishTv = finishTv;
                            this.firstCheckLabelTv = firstCheckLabelTv;
                            this.infraredModeIcon = infraredModeIcon;
                            this.infraredModeTv = infraredModeTv;
                            this.lossNumEt = lossNumEt;
                            this.lossTypeTv = lossTypeTv;
                            this.operatorSymbolTv = operatorSymbolTv;
                            this.searchModeIcon = searchModeIcon;
                            this.searchModeTv = searchModeTv;
                            this.secondCheckItemRv = secondCheckItemRv;
                            this.secondCheckLabelTv = secondCheckLabelTv;
                            this.showUncheckedItemTv = showUncheckedItemTv;
                            this.toolbarDivider = toolbarDivider;
                            this.uncheckedItemRv = uncheckedItemRv;
                }

                /**
                 * Returns the root that bind received, which is the top of the inflated tree and
                 * the view a host displays or attaches.
                 */
                @Override
                    @NonNull
                public ConstraintLayout getRoot() {
                            return rootView;
                }

                /**
                 * Inflates with no parent and no attachment, so layout_ attributes on the layout's
                 * root element are not turned into layout params, and the caller must add getRoot
                 * to a container itself.
                 */
                @NonNull
                public static SecondCheckFragmentBinding inflate(@NonNull LayoutInflater inflater) {
                            return inflate(inflater, null, false);
                }

                /**
                 * A non-null parent lets the inflater build layout params for the root even when
                 * attachToParent is false; attachToParent true needs a non-null parent, since
                 * addView is called on it.
                 */
                @NonNull
                public static SecondCheckFragmentBinding inflate(@NonNull LayoutInflater inflater,
                    @Nullable ViewGroup parent, boolean attachToParent) {
                    // attachToRoot is always false here and attachment is done by hand below, so
                    // the inflater returns the layout's own root rather than parent, which bind
                    // needs for its ConstraintLayout cast.
                    View root = inflater.inflate(R.layout.second_check_fragment, parent, false);
                    if (attachToParent) {
                            // Attachment happens before bind, so if a required view is missing,
                            // the root has already been added to parent when the exception is
                            // thrown.
                            parent.addView(root);
                    }
                    return bind(root);
                }

                /**
                 * Accepts any view whose tree contains the required ids, not only one produced by
                 * inflate; the view itself must be a ConstraintLayout, or the cast in the return
                 * statement throws ClassCastException.
                 */
                @NonNull
                public static SecondCheckFragmentBinding bind(@NonNull View rootView) {
                    // Declared outside the labelled block so it survives a break and still holds
                    // the id whose lookup failed.
                    int id;
                    // The labelled block works as a forward jump: a failed lookup breaks straight
                    // to the error code after the block, while success leaves through the return
                    // at its end, so the error code runs only after a break.
                    missingId: {
                                // id is updated before each lookup, so at any break it names
                                // exactly the view being checked.
                                id = R.id.back_ifv;
                        IconFontView backIfv = rootView.findViewById(id);
                            if (backIfv == null) {
                                break missingId;
                            }

                                id = R.id.camera_mode_icon;
                        IconFontView cameraModeIcon = rootView.findViewById(id);
                            if (cameraModeIcon == null) {
                                break missingId;
                            }

                                id = R.id.camera_mode_tv;
                        TextView cameraModeTv = rootView.findViewById(id);
                            if (cameraModeTv == null) {
                                break missingId;
                            }

                                id = R.id.checked_item_count_label_tv;
                        TextView checkedItemCountLabelTv = rootView.findViewById(id);
                            if (checkedItemCountLabelTv == null) {
                                break missingId;
                            }

                                id = R.id.checked_item_count_ll;
                        LinearLayout checkedItemCountLl = rootView.findViewById(id);
                            if (checkedItemCountLl == null) {
                                break missingId;
                            }

                                id = R.id.checked_item_count_tv;
                        TextView checkedItemCountTv = rootView.findViewById(id);
                            if (checkedItemCountTv == null) {
                                break missingId;
                            }

                                id = R.id.complete_check_label_tv;
                        TextView completeCheckLabelTv = rootView.findViewById(id);
                            if (completeCheckLabelTv == null) {
                                break missingId;
                            }

                                id = R.id.filter_ll;
                        LinearLayout filterLl = rootView.findViewById(id);
                            if (filterLl == null) {
                                break missingId;
                            }

                                id = R.id.finish_tv;
                        TextView finishTv = rootView.findViewById(id);
                            if (finishTv == null) {
                                break missingId;
                            }

                                id = R.id.first_check_label_tv;
                        TextView firstCheckLabelTv = rootView.findViewById(id);
                            if (firstCheckLabelTv == null) {
                                break missingId;
                            }

                                id = R.id.infrared_mode_icon;
                        IconFontView infraredModeIcon = rootView.findViewById(id);
                            if (infraredModeIcon == null) {
                                break missingId;
                            }

                                id = R.id.infrared_mode_tv;
                        TextView infraredModeTv = rootView.findViewById(id);
                            if (infraredModeTv == null) {
                                break missingId;
                            }

                                id = R.id.loss_num_et;
                        EditText lossNumEt = rootView.findViewById(id);
                            if (lossNumEt == null) {
                                break missingId;
                            }

                                // For example, if back_ifv through loss_num_et are all found but
                                // loss_type_tv is not, the break happens here with id equal to
                                // R.id.loss_type_tv. The eight later ids are never looked up, and
                                // the message names loss_type_tv.
                                id = R.id.loss_type_tv;
                        TextView lossTypeTv = rootView.findViewById(id);
                            if (lossTypeTv == null) {
                                break missingId;
                            }

                                id = R.id.operator_symbol_tv;
                        TextView operatorSymbolTv = rootView.findViewById(id);
                            if (operatorSymbolTv == null) {
                                break missingId;
                            }

                                id = R.id.search_mode_icon;
                        IconFontView searchModeIcon = rootView.findViewById(id);
                            if (searchModeIcon == null) {
                                break missingId;
                            }

                                id = R.id.search_mode_tv;
                        TextView searchModeTv = rootView.findViewById(id);
                            if (searchModeTv == null) {
                                break missingId;
                            }

                                id = R.id.second_check_item_rv;
                        RecyclerView secondCheckItemRv = rootView.findViewById(id);
                            if (secondCheckItemRv == null) {
                                break missingId;
                            }

                                id = R.id.second_check_label_tv;
                        TextView secondCheckLabelTv = rootView.findViewById(id);
                            if (secondCheckLabelTv == null) {
                                break missingId;
                            }

                                id = R.id.show_unchecked_item_tv;
                        TextView showUncheckedItemTv = rootView.findViewById(id);
                            if (showUncheckedItemTv == null) {
                                break missingId;
                            }

                                id = R.id.toolbar_divider;
                        View toolbarDivider = rootView.findViewById(id);
                            if (toolbarDivider == null) {
                                break missingId;
                            }

                                // Last of the twenty-two lookups; because they run in this fixed
                                // order, only the earliest absent id is reported when several are
                                // missing.
                                id = R.id.unchecked_item_rv;
                        RecyclerView uncheckedItemRv = rootView.findViewById(id);
                            if (uncheckedItemRv == null) {
                                break missingId;
                            }

                            // Reached only when all twenty-two lookups returned non-null; the cast
                            // is the only check on the root's own type.
                            return new SecondCheckFragmentBinding((ConstraintLayout) rootView, backIfv,
                                cameraModeIcon, cameraModeTv, checkedItemCountLabelTv, checkedItemCountLl,
                                checkedItemCountTv, completeCheckLabelTv, filterLl, finishTv,
                                firstCheckLabelTv, infraredModeIcon, infraredModeTv, lossNumEt, lossTypeTv,
                                operatorSymbolTv, searchModeIcon, searchModeTv, secondCheckItemRv,
                                secondCheckLabelTv, showUncheckedItemTv, toolbarDivider, uncheckedItemRv);
                    }
                    // getResourceName turns the numeric id into its full package:type/entry name,
                    // so the message shows a readable id instead of a number.
                    String missingId = rootView.getResources().getResourceName(id);
                    // A missing view is reported as a NullPointerException at bind or inflate
                    // time, before any caller can read a null field.
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }
        }
