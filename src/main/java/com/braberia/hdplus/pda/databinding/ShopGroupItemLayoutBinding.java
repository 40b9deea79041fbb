/*
 * Binds the four views of the shop_group_item_layout layout: an IconFontView, two LinearLayouts
 * and a TextView, plus the root ConstraintLayout. inflate builds the tree and passes its root to
 * bind. bind checks the ids in a fixed order and either builds the instance or throws, naming the
 * first missing id. Instances hold only final references into that tree.
 */
package com.braberia.hdplus.pda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.braberia.hdplus.pda.R;
import com.braberia.hdplus.pda.pda.widget.IconFontView;

public final class ShopGroupItemLayoutBinding implements ViewBinding {
        @NonNull
        private final ConstraintLayout rootView;

                /**
                 * A view with this id that is not an IconFontView makes bind fail with
                 * ClassCastException at its assignment, not with the missing-view message.
                 */
                @NonNull
                    public final IconFontView expandIfv;

                @NonNull
                    public final LinearLayout groupNameLl;

                @NonNull
                    public final TextView groupNameTv;

                @NonNull
                    public final LinearLayout secondGroupLl;

                /**
                 * Private and called only from bind; groupNameLl and secondGroupLl share a type,
                 * so passing them in swapped order would still compile.
                 */
                private ShopGroupItemLayoutBinding(@NonNull ConstraintLayout rootView,
                            @NonNull IconFontView expandIfv, @NonNull LinearLayout groupNameLl,
                            @NonNull TextView groupNameTv, @NonNull LinearLayout secondGroupLl) {
                            this.rootView = rootView;
                            this.expandIfv = expandIfv;
                            this.groupNameLl = groupNameLl;
                            this.groupNameTv = groupNameTv;
                            this.secondGroupLl = secondGroupLl;
                }

                @Override
                    @NonNull
                public ConstraintLayout getRoot() {
                            return rootView;
                }

                @NonNull
                public static ShopGroupItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
                            return inflate(inflater, null, false);
                }

                @NonNull
                public static ShopGroupItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
                    @Nullable ViewGroup parent, boolean attachToParent) {
                    // Inflated with attachToRoot false so the layout root comes back for bind's
                    // cast; attachToParent true then adds it by hand and needs a non-null parent.
                    View root = inflater.inflate(R.layout.shop_group_item_layout, parent, false);
                    if (attachToParent) {
                            parent.addView(root);
                    }
                    return bind(root);
                }

                @NonNull
                public static ShopGroupItemLayoutBinding bind(@NonNull View rootView) {
                    // id lives outside the labelled block so the error code can still read it
                    // after a break.
                    int id;
                    missingId: {
                                id = R.id.expand_ifv;
                        IconFontView expandIfv = rootView.findViewById(id);
                            if (expandIfv == null) {
                                break missingId;
                            }

                                id = R.id.group_name_ll;
                        LinearLayout groupNameLl = rootView.findViewById(id);
                            if (groupNameLl == null) {
                                break missingId;
                            }

                                // For example, if expand_ifv and group_name_ll are found but
                                // group_name_tv is not, the break happens here with id equal to
                                // R.id.group_name_tv. second_group_ll is never looked up, and the
                                // message names group_name_tv.
                                id = R.id.group_name_tv;
                        TextView groupNameTv = rootView.findViewById(id);
                            if (groupNameTv == null) {
                                break missingId;
                            }

                                id = R.id.second_group_ll;
                        LinearLayout secondGroupLl = rootView.findViewById(id);
                            if (secondGroupLl == null) {
                                break missingId;
                            }

                            // Reached only when all four lookups succeeded; the cast requires the
                            // view passed to bind to be a ConstraintLayout.
                            return new ShopGroupItemLayoutBinding((ConstraintLayout) rootView, expandIfv,
                                groupNameLl, groupNameTv, secondGroupLl);
                    }
                    // Converts the failing id into its package:type/entry name for the
                    // NullPointerException message.
                    String missingId = rootView.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }
        }
