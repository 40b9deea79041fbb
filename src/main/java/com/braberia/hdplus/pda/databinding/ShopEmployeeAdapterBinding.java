/*
 * Binds the single TextView of the shop_employee_adapter layout, looking it up in bind and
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

public final class ShopEmployeeAdapterBinding implements ViewBinding {
        @NonNull
        private final ConstraintLayout rootView;

                @NonNull
                    public final TextView employeeNameTv;

                /**
                 * Private, so instances come only from bind, where employee_name_tv has already
                 * been found.
                 */
                private ShopEmployeeAdapterBinding(@NonNull ConstraintLayout rootView,
                            @NonNull TextView employeeNameTv) {
                            this.rootView = rootView;
                            this.employeeNameTv = employeeNameTv;
                }

                @Override
                    @NonNull
                public ConstraintLayout getRoot() {
                            return rootView;
                }

                @NonNull
                public static ShopEmployeeAdapterBinding inflate(@NonNull LayoutInflater inflater) {
                            // No parent is given, so the layout root's layout_ attributes are not
                            // applied as layout params, and the root is left for the caller to
                            // attach.
                            return inflate(inflater, null, false);
                }

                @NonNull
                public static ShopEmployeeAdapterBinding inflate(@NonNull LayoutInflater inflater,
                    @Nullable ViewGroup parent, boolean attachToParent) {
                    // attachToRoot stays false so the layout root itself comes back for bind;
                    // attachToParent true then adds it to parent, which must be non-null.
                    View root = inflater.inflate(R.layout.shop_employee_adapter, parent, false);
                    if (attachToParent) {
                            parent.addView(root);
                    }
                    return bind(root);
                }

                @NonNull
                public static ShopEmployeeAdapterBinding bind(@NonNull View rootView) {
                    int id;
                    // With a single lookup, a break can only mean that employee_name_tv is absent,
                    // so the message always names that id.
                    missingId: {
                                id = R.id.employee_name_tv;
                        TextView employeeNameTv = rootView.findViewById(id);
                            if (employeeNameTv == null) {
                                break missingId;
                            }

                            // The root must be a ConstraintLayout, or this cast throws
                            // ClassCastException.
                            return new ShopEmployeeAdapterBinding((ConstraintLayout) rootView,
                                employeeNameTv);
                    }
                    String missingId = rootView.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }
        }
