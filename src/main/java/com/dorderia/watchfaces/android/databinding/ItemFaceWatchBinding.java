/*
 * Binds the item_face_watch layout: an ImageView and two TextViews under a RelativeLayout root.
 * inflate reads the layout, optionally attaches it, and delegates to bind. bind looks up
 * imageView, tvDownloads and tvLanguage by ID in order. If one is missing it throws a
 * NullPointerException naming that resource; otherwise it wraps all three with the root.
 */
package com.dorderia.watchfaces.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorderia.watchfaces.android.R;

public final class ItemFaceWatchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvDownloads;

  @NonNull
  public final TextView tvLanguage;

  private ItemFaceWatchBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView tvDownloads, @NonNull TextView tvLanguage) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tvDownloads = tvDownloads;
    this.tvLanguage = tvLanguage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaceWatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaceWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root layout params without attaching it. Attaching happens below only
    // on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_face_watch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaceWatchBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup jumps past the return with id still set to the ID just searched. For example,
    // if imageView is absent, the lookups for the two TextViews never run and imageView is named.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tvDownloads;
      TextView tvDownloads = rootView.findViewById(id);
      if (tvDownloads == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      TextView tvLanguage = rootView.findViewById(id);
      if (tvLanguage == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The RelativeLayout cast throws
      // ClassCastException if the layout's root is another type.
      return new ItemFaceWatchBinding((RelativeLayout) rootView, imageView, tvDownloads,
          tvLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
