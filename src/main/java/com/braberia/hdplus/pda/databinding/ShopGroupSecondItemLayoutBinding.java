/*
 * Binds the single TextView of the shop_group_second_item_layout layout, looking it up in bind and
 * throwing with its resource name if it is absent.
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

public final class ShopGroupSecondItemLayoutBinding implements ViewBinding {
        @NonNull
        private final ConstraintLayout rootView;

                /**
                 * Uses the same R.id.group_name_tv constant as ShopGroupItemLayoutBinding, which
                 * causes no clash because bind searches only the tree of the view it is given.
                 */
                @NonNull
                    public final TextView groupNameTv;

                private ShopGroupSecondItemLayoutBinding(@NonNull ConstraintLayout rootView,
                            @NonNull TextView groupNameTv) {
                            this.rootView = rootView;
                            this.groupNameTv = groupNameTv;
                }

                @Override
                    @NonNull
                public ConstraintLayout getRoot() {
                            return rootView;
                }

                @NonNull
                public static ShopGroupSecondItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
                            return inflate(inflater, null, false);
                }

                @NonNull
                public static ShopGroupSecondItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
                    @Nullable ViewGroup parent, boolean attachToParent) {
                    // attachToRoot is false so the layout root comes back for bind; attachToParent
                    // true adds it by hand and needs a non-null parent.
                    View root = inflater.inflate(R.layout.shop_group_second_item_layout, parent, false);
                    if (attachToParent) {
                            parent.addView(root);
                    }
                    return bind(root);
                }

                @NonNull
                public static ShopGroupSecondItemLayoutBinding bind(@NonNull View rootView) {
                    int id;
                    missingId: {
                                // This is the only lookup, so any break here means group_name_tv
                                // is absent, and the message names that id.
                                id = R.id.group_name_tv;
                        TextView groupNameTv = rootView.findViewById(id);
                            if (groupNameTv == null) {
                                break missingId;
                            }

                            // The view given to bind must be a ConstraintLayout, or this cast
                            // throws ClassCastException.
                            return new ShopGroupSecondItemLayoutBinding((ConstraintLayout) rootView,
                                groupNameTv);
                    }
                    // Produces the full package:type/entry name used in the NullPointerException
                    // message.
                    String missingId = rootView.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }
        }
