/*
 * Wraps the main catalogue layout in one object. inflate() builds the tree from
 * R.layout.activity_main, and bind() collects five views by id into final fields. A failed lookup
 * stops bind before the constructor runs, so a returned binding never holds a null view.
 */
package com.dorderia.watchfaces.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.dorderia.watchfaces.android.R;

/**
 * Holds the views of R.layout.activity_main; the bottom bar, the grid, the progress bar and the
 * empty view with its retry button must all be found or bind() throws.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final TextView btnRetry;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvWatches;

  private ActivityMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomAppBar bottomAppBar, @NonNull TextView btnRetry,
      @NonNull LinearLayout emptyView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvWatches) {
    this.rootView = rootView;
    this.bottomAppBar = bottomAppBar;
    this.btnRetry = btnRetry;
    this.emptyView = emptyView;
    this.progressBar = progressBar;
    this.rvWatches = rvWatches;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so attachToParent alone decides whether it is
    // added. If that flag is true and parent is null, addView fails.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in id order, from bottomAppBar to rvWatches. The first null breaks out with id
    // still set to that view. For example, if btnRetry is absent, the message names btnRetry and
    // the later three views are never searched.
    missingId: {
      id = R.id.bottomAppBar;
      BottomAppBar bottomAppBar = rootView.findViewById(id);
      if (bottomAppBar == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      TextView btnRetry = rootView.findViewById(id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.emptyView;
      // Here the empty view is a LinearLayout, while the favourites layout uses a TextView under
      // the same id. Code shared between the two screens cannot assume one type for it.
      LinearLayout emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvWatches;
      RecyclerView rvWatches = rootView.findViewById(id);
      if (rvWatches == null) {
        break missingId;
      }

      // The root is assumed to be a CoordinatorLayout; any other root type throws
      // ClassCastException here.
      return new ActivityMainBinding((CoordinatorLayout) rootView, bottomAppBar, btnRetry,
          emptyView, progressBar, rvWatches);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
