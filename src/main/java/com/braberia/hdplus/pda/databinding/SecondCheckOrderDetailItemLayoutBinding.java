/*
 * Holds typed references to the sixteen TextViews of the second_check_order_detail_item_layout
 * layout, with its root ConstraintLayout kept separately. Either inflate overload builds the tree
 * and passes its root to bind, which can also be given a tree inflated elsewhere. bind checks each
 * id in a fixed order and stops and throws at the first one not found. Otherwise it hands all
 * sixteen views to the private constructor. Each instance holds only final references into the
 * tree given to bind, and nothing is shared between instances.
 */
package com.braberia.hdplus.pda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.braberia.hdplus.pda.R;

/**
 * Instances come only from bind, directly or through inflate, so every field below refers to a
 * view that was found.
 */
public final class SecondCheckOrderDetailItemLayoutBinding implements ViewBinding {
        /**
         * Taken by a cast of the view passed to bind, not by an id lookup.
         */
        @NonNull
        private final ConstraintLayout rootView;

                /**
                 * Like every field here, it is typed TextView; a view with this id of another
                 * class makes bind fail with ClassCastException at the assignment, not with the
                 * missing-view message.
                 */
                @NonNull
                    public final TextView differAmountLabelTv;

                @NonNull
                    public final TextView differAmountTv;

                @NonNull
                    public final TextView differNumLabelTv;

                @NonNull
                    public final TextView differNumTv;

                @NonNull
                    public final TextView itemBatchIconTv;

                @NonNull
                    public final TextView itemBatchLabelTv;

                @NonNull
                    public final TextView itemBatchTv;

                @NonNull
                    public final TextView itemCodeTv;

                /**
                 * The first-check and second-check fields are separate views with separate ids;
                 * bind requires all of them, so a layout variant lacking any one of them cannot be
                 * bound.
                 */
                @NonNull
                    public final TextView itemFirstCheckBaseNumLabelTv;

                @NonNull
                    public final TextView itemFirstCheckBaseNumTv;

                @NonNull
                    public final TextView itemNameTv;

                @NonNull
                    public final TextView itemSecondCheckBaseNumLabelTv;

                @NonNull
                    public final TextView itemSecondCheckBaseNumTv;

                @NonNull
                    public final TextView itemSecondCheckNumLabelTv;

                @NonNull
                    public final TextView itemSecondCheckNumTv;

                @NonNull
                    public final TextView itemSecondCheckNumUnitTv;

                /**
                 * Private and reached only from bind once all lookups succeed; all sixteen view
                 * parameters share the TextView type, so the compiler cannot catch two arguments
                 * given in the wrong order at the call site.
                 */
                private SecondCheckOrderDetailItemLayoutBinding(@NonNull ConstraintLayout rootView,
                            @NonNull TextView differAmountLabelTv, @NonNull TextView differAmountTv,
                            @NonNull TextView differNumLabelTv, @NonNull TextView differNumTv,
                            @NonNull TextView itemBatchIconTv, @NonNull TextView itemBatchLabelTv,
                            @NonNull TextView itemBatchTv, @NonNull TextView itemCodeTv,
                            @NonNull TextView itemFirstCheckBaseNumLabelTv,
                            @NonNull TextView itemFirstCheckBaseNumTv, @NonNull TextView itemNameTv,
                            @NonNull TextView itemSecondCheckBaseNumLabelTv,
                            @NonNull TextView itemSecondCheckBaseNumTv,
                            @NonNull TextView itemSecondCheckNumLabelTv,
                            @NonNull TextView itemSecondCheckNumTv,
                            @NonNull TextView itemSecondCheckNumUnitTv) {
                            this.rootView = rootView;
                            this.differAmountLabelTv = differAmountLabelTv;
                            this.differAmountTv = differAmountTv;
                            this.differNumLabelTv = differNumLabelTv;
                            this.differNumTv = differNumTv;
                            this.itemBatchIconTv = itemBatchIconTv;
                            this.itemBatchLabelTv = itemBatchLabelTv;
                            this.itemBatchTv = itemBatchTv;
                            this.itemCodeTv = itemCodeTv;
                            this.itemFirstCheckBaseNumLabelTv = itemFirstCheckBaseNumLabelTv;
                            this.itemFirstCheckBaseNumTv = itemFirstCheckBaseNumTv;
                            this.itemNameTv = itemNameTv;
                            this.itemSecondCheckBaseNumLabelTv = itemSecondCheckBaseNumLabelTv;
                            this.itemSecondCheckBaseNumTv = itemSecondCheckBaseNumTv;
                            this.itemSecondCheckNumLabelTv = itemSecondCheckNumLabelTv;
                            this.itemSecondCheckNumTv = itemSecondCheckNumTv;
                            this.itemSecondCheckNumUnitTv = itemSecondCheckNumUnitTv;
                }

                /**
                 * Returns the ConstraintLayout from bind, the top of the tree that callers attach
                 * or display.
                 */
                @Override
                    @NonNull
                public ConstraintLayout getRoot() {
                            return rootView;
                }

                /**
                 * No parent is given, so layout_ attributes on the layout's root element are not
                 * applied as layout params, and the root is left unattached.
                 */
                @NonNull
                public static SecondCheckOrderDetailItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
                            return inflate(inflater, null, false);
                }

                /**
                 * Passing parent with attachToParent false still lets the inflater build layout
                 * params for that container; attachToParent true requires a non-null parent, since
                 * addView is called on it.
                 */
                @NonNull
                public static SecondCheckOrderDetailItemLayoutBinding inflate(
                    @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
                    // Inflating with attachToRoot false keeps the return value as the layout root,
                    // which bind casts to ConstraintLayout; attaching is handled separately below.
                    View root = inflater.inflate(R.layout.second_check_order_detail_item_layout, parent, false);
                    if (attachToParent) {
                            // Done before bind runs, so the root stays added to parent even if
                            // bind then throws.
                            parent.addView(root);
                    }
                    return bind(root);
                }

                /**
                 * Works on any tree that holds these ids; the view passed in must itself be a
                 * ConstraintLayout for the final cast to succeed.
                 */
                @NonNull
                public static SecondCheckOrderDetailItemLayoutBinding bind(@NonNull View rootView) {
                    // Lives outside the labelled block so the error code after it can still read
                    // the id whose lookup failed.
                    int id;
                    // Each null result breaks out of this block to the error code; the only other
                    // way out is the return at its end.
                    missingId: {
                                // id is set just before each lookup, so it always names the view
                                // under test when a break happens.
                                id = R.id.differ_amount_label_tv;
                        TextView differAmountLabelTv = rootView.findViewById(id);
                            if (differAmountLabelTv == null) {
                                break missingId;
                            }

                                id = R.id.differ_amount_tv;
                        TextView differAmountTv = rootView.findViewById(id);
                            if (differAmountTv == null) {
                                break missingId;
                            }

                                id = R.id.differ_num_label_tv;
                        TextView differNumLabelTv = rootView.findViewById(id);
                            if (differNumLabelTv == null) {
                                break missingId;
                            }

                                id = R.id.differ_num_tv;
                        TextView differNumTv = rootView.findViewById(id);
                            if (differNumTv == null) {
                                break missingId;
                            }

                                id = R.id.item_batch_icon_tv;
                        TextView itemBatchIconTv = rootView.findViewById(id);
                            if (itemBatchIconTv == null) {
                                break missingId;
                            }

                                id = R.id.item_batch_label_tv;
                        TextView itemBatchLabelTv = rootView.findViewById(id);
                            if (itemBatchLabelTv == null) {
                                break missingId;
                            }

                                id = R.id.item_batch_tv;
                        TextView itemBatchTv = rootView.findViewById(id);
                            if (itemBatchTv == null) {
                                break missingId;
                            }

                                // For example, if the four differ views and the three batch views
                                // are found but item_code_tv is not, this eighth check breaks with
                                // id equal to R.id.item_code_tv, and the remaining eight ids are
                                // never looked up.
                                id = R.id.item_code_tv;
                        TextView itemCodeTv = rootView.findViewById(id);
                            if (itemCodeTv == null) {
                                break missingId;
                            }

                                id = R.id.item_first_check_base_num_label_tv;
                        TextView itemFirstCheckBaseNumLabelTv = rootView.findViewById(id);
                            if (itemFirstCheckBaseNumLabelTv == null) {
                                break missingId;
                            }

                                id = R.id.item_first_check_base_num_tv;
                        TextView itemFirstCheckBaseNumTv = rootView.findViewById(id);
                            if (itemFirstCheckBaseNumTv == null) {
                                break missingId;
                            }

                                id = R.id.item_name_tv;
                        TextView itemNameTv = rootView.findViewById(id);
                            if (itemNameTv == null) {
                                break missingId;
                            }

                                id = R.id.item_second_check_base_num_label_tv;
                        TextView itemSecondCheckBaseNumLabelTv = rootView.findViewById(id);
                            if (itemSecondCheckBaseNumLabelTv == null) {
                                break missingId;
                            }

                                id = R.id.item_second_check_base_num_tv;
                        TextView itemSecondCheckBaseNumTv = rootView.findViewById(id);
                            if (itemSecondCheckBaseNumTv == null) {
                                break missingId;
                            }

                                id = R.id.item_second_check_num_label_tv;
                        TextView itemSecondCheckNumLabelTv = rootView.findViewById(id);
                            if (itemSecondCheckNumLabelTv == null) {
                                break missingId;
                            }

                                id = R.id.item_second_check_num_tv;
                        TextView itemSecondCheckNumTv = rootView.findViewById(id);
                            if (itemSecondCheckNumTv == null) {
                                break missingId;
                            }

                                id = R.id.item_second_check_num_unit_tv;
                        TextView itemSecondCheckNumUnitTv = rootView.findViewById(id);
                            if (itemSecondCheckNumUnitTv == null) {
                                break missingId;
                            }

                            // Reached only when all sixteen lookups returned non-null; if several
                            // ids had been absent, only the earliest in this order would have been
                            // reported.
                            return new SecondCheckOrderDetailItemLayoutBinding((ConstraintLayout) rootView,
                                differAmountLabelTv, differAmountTv, differNumLabelTv, differNumTv,
                                itemBatchIconTv, itemBatchLabelTv, itemBatchTv, itemCodeTv,
                                itemFirstCheckBaseNumLabelTv, itemFirstCheckBaseNumTv, itemNameTv,
                                itemSecondCheckBaseNumLabelTv, itemSecondCheckBaseNumTv,
                                itemSecondCheckNumLabelTv, itemSecondCheckNumTv, itemSecondCheckNumUnitTv);
                    }
                    // Converts the numeric id into its full package:type/entry resource name for
                    // the message.
                    String missingId = rootView.getResources().getResourceName(id);
                    // The missing view surfaces here as a NullPointerException, at binding time,
                    // rather than later when a field is read.
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }
        }
