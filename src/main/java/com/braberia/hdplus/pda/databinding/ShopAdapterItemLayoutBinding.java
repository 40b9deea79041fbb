/*
 * Binds the two views of the shop_adapter_item_layout layout, an IconFontView and a TextView, by
 * looking both up in bind and throwing with the resource name of the first one missing.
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
import com.braberia.hdplus.pda.pda.widget.IconFontView;

public final class ShopAdapterItemLayoutBinding implements ViewBinding {
        @NonNull
        private final ConstraintLayout rootView;

                @NonNull
                    public final IconFontView allIfv;

                @NonNull
                    public final TextView tenantNameTv;

                /**
                 * Private and called only from bind after both lookups have succeeded.
                 */
                private ShopAdapterItemLayoutBinding(@NonNull ConstraintLayout rootView,
                            @NonNull IconFontView allIfv, @NonNull TextView tenantNameTv) {
                            this.rootView = rootView;
                            this.allIfv = allIfv;
                            this.tenantNameTv = tenantNameTv;
                }

                @Override
                    @NonNull
                public ConstraintLayout getRoot() {
                            return rootView;
                }

                @NonNull
                public static ShopAdapterItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
                            return inflate(inflater, null, false);
                }

                @NonNull
                public static ShopAdapterItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
                    @Nullable ViewGroup parent, boolean attachToParent) {
                    // Inflated unattached so the layout root is returned for bind's cast;
                    // attachToParent true then adds it to parent, which must not be null.
                    View root = inflater.inflate(R.layout.shop_adapter_item_layout, parent, false);
                    if (attachToParent) {
                            parent.addView(root);
                    }
                    return bind(root);
                }

                @NonNull
                public static ShopAdapterItemLayoutBinding bind(@NonNull View rootView) {
                    // Kept outside the labelled block so the error code can name the failed
                    // lookup: if all_ifv is found but tenant_name_tv is not, id holds
                    // R.id.tenant_name_tv at the break.
                    int id;
                    missingId: {
                                id = R.id.all_ifv;
                        // Typed IconFontView, so a view with this id of another class fails here
                        // with ClassCastException.
                        IconFontView allIfv = rootView.findViewById(id);
                            if (allIfv == null) {
                                break missingId;
                            }

                                id = R.id.tenant_name_tv;
                        TextView tenantNameTv = rootView.findViewById(id);
                            if (tenantNameTv == null) {
                                break missingId;
                            }

                            // The view passed to bind must be a ConstraintLayout, or this cast
                            // throws ClassCastException.
                            return new ShopAdapterItemLayoutBinding((ConstraintLayout) rootView, allIfv,
                                tenantNameTv);
                    }
                    // Turns the id into its package:type/entry name so the NullPointerException
                    // message is readable.
                    String missingId = rootView.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }
        }
