/*
 * Binds the dialog_download layout to a LinearLayout root plus its close and open TextViews. Both
 * inflate overloads read the layout, optionally attach it, and finish in bind. bind does the ID
 * lookups and builds the instance only when every view is present. Otherwise it throws a
 * NullPointerException that names the missing resource.
 */
package com.dorderia.watchfaces.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorderia.watchfaces.android.R;

public final class DialogDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnOpen;

  private DialogDownloadBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClose,
      @NonNull TextView btnOpen) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnOpen = btnOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens in the next step and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labelled block skips the return and leaves id holding the first ID that
    // was not found. With both views absent, btnClose is the one named.
    missingId: {
      id = R.id.btnClose;
      TextView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnOpen;
      TextView btnOpen = rootView.findViewById(id);
      if (btnOpen == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new DialogDownloadBinding((LinearLayout) rootView, btnClose, btnOpen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
