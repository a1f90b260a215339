/*
 * Binds the dialog_sort_by layout: cancel and okay TextViews plus the rbDate and rbDownloads
 * RadioButtons under a LinearLayout root. inflate reads the layout, optionally attaches it, and
 * hands the root to bind. bind resolves the four children by ID in order and throws, naming the
 * first one missing, if any lookup returns null.
 */
package com.dorderia.watchfaces.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorderia.watchfaces.android.R;

public final class DialogSortByBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOkay;

  @NonNull
  public final RadioButton rbDate;

  @NonNull
  public final RadioButton rbDownloads;

  /**
   * Private, so only bind creates instances, and only after every child lookup has succeeded.
   */
  private DialogSortByBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnOkay, @NonNull RadioButton rbDate, @NonNull RadioButton rbDownloads) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOkay = btnOkay;
    this.rbDate = rbDate;
    this.rbDownloads = rbDownloads;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSortByBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSortByBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params but does not receive it here. It is added below
    // only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_sort_by, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSortByBinding bind(@NonNull View rootView) {
    int id;
    // A null result breaks out of this block with id holding the ID just searched. For example, if
    // rbDate and rbDownloads are both absent, the message names rbDate.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOkay;
      TextView btnOkay = rootView.findViewById(id);
      if (btnOkay == null) {
        break missingId;
      }

      id = R.id.rbDate;
      RadioButton rbDate = rootView.findViewById(id);
      if (rbDate == null) {
        break missingId;
      }

      id = R.id.rbDownloads;
      RadioButton rbDownloads = rootView.findViewById(id);
      if (rbDownloads == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new DialogSortByBinding((LinearLayout) rootView, btnCancel, btnOkay, rbDate,
          rbDownloads);
    }
    // The ID is turned into its resource name so the message identifies the view rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
