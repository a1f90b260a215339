/*
 * Collects the detail screen's views into one object, so the activity fills text, image and
 * buttons through fields. inflate() always inflates R.layout.activity_watch_detail detached, adds
 * it to the parent if asked, then calls bind(). bind() walks ten ids and builds the binding only
 * when every one of them is found.
 */
package com.dorderia.watchfaces.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.dorderia.watchfaces.android.R;

/**
 * Holds the views of R.layout.activity_watch_detail; the toolbar, the picture, the six text views
 * and both buttons must all be found or bind() throws.
 */
public final class ActivityWatchDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final Button btnFavourite;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvDownloads;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvTimeFormat;

  @NonNull
  public final TextView tvWatchType;

  private ActivityWatchDetailBinding(@NonNull LinearLayout rootView, @NonNull Button btnDownload,
      @NonNull Button btnFavourite, @NonNull ImageView imageView, @NonNull Toolbar toolbar,
      @NonNull TextView tvAuthor, @NonNull TextView tvDownloads, @NonNull TextView tvInfo,
      @NonNull TextView tvLanguage, @NonNull TextView tvTimeFormat,
      @NonNull TextView tvWatchType) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.btnFavourite = btnFavourite;
    this.imageView = imageView;
    this.toolbar = toolbar;
    this.tvAuthor = tvAuthor;
    this.tvDownloads = tvDownloads;
    this.tvInfo = tvInfo;
    this.tvLanguage = tvLanguage;
    this.tvTimeFormat = tvTimeFormat;
    this.tvWatchType = tvWatchType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWatchDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWatchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for its layout params. Attaching happens just below, and that step
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_watch_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWatchDetailBinding bind(@NonNull View rootView) {
    // id is declared outside the block so that the message after a break names the missing view.
    // For example, a missing tvInfo stops the search there, and tvLanguage, tvTimeFormat and
    // tvWatchType are left unchecked.
    int id;
    missingId: {
      // Each typed lookup casts on assignment. A view with a matching id but a different class,
      // such as a TextView where a Button is expected, throws ClassCastException rather than
      // giving null.
      id = R.id.btnDownload;
      Button btnDownload = rootView.findViewById(id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btnFavourite;
      Button btnFavourite = rootView.findViewById(id);
      if (btnFavourite == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAuthor;
      TextView tvAuthor = rootView.findViewById(id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tvDownloads;
      TextView tvDownloads = rootView.findViewById(id);
      if (tvDownloads == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      TextView tvLanguage = rootView.findViewById(id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tvTimeFormat;
      TextView tvTimeFormat = rootView.findViewById(id);
      if (tvTimeFormat == null) {
        break missingId;
      }

      id = R.id.tvWatchType;
      TextView tvWatchType = rootView.findViewById(id);
      if (tvWatchType == null) {
        break missingId;
      }

      // This line is reached only when all ten lookups succeeded. The root must be a LinearLayout
      // or the cast throws.
      return new ActivityWatchDetailBinding((LinearLayout) rootView, btnDownload, btnFavourite,
          imageView, toolbar, tvAuthor, tvDownloads, tvInfo, tvLanguage, tvTimeFormat,
          tvWatchType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // An absent view is reported as NullPointerException, with the name that getResourceName
    // returns for its id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
