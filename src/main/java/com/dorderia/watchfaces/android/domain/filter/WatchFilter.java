/*
 * Holds a user's filter choices and tests single watch faces against them: applyFilter passes a
 * face only if its language, watch type and category each pass. An empty language or type list, or
 * a null or empty category, lifts that restriction. sortByDate is only stored and returned here,
 * and applyFilter never reads it.
 */
package com.dorderia.watchfaces.android.domain.filter;

import com.dorderia.watchfaces.android.domain.watch.WatchFace;

import java.util.ArrayList;
import java.util.List;

public class WatchFilter {

    private List<String>languages=new ArrayList<>();
    private List<String> watchTypes=new ArrayList<>();
    private boolean sortByDate=true;
    private String selectedCategory;

    public WatchFilter(List<String> languages, List<String> watchTypes, String selectedCategory, boolean sortByDate) {
        this.languages = languages;
        this.watchTypes = watchTypes;
        this.selectedCategory = selectedCategory;
        this.sortByDate = sortByDate;
    }

    public WatchFilter() {
    }

    /**
     * Keeps the caller's list itself, so later edits to that list change the filtering results.
     */
    public void setLanguages(List<String> languages) {
        this.languages = languages;
    }

    public void setSelectedCategory(String selectedCategory) {
        this.selectedCategory = selectedCategory;
    }

    public void setSortByDate(boolean sortByDate) {
        this.sortByDate = sortByDate;
    }

    public void setWatchTypes(List<String> watchTypes) {
        this.watchTypes = watchTypes;
    }

    public List<String> getLanguages() {
        return languages;
    }

    public List<String> getWatchTypes() {
        return watchTypes;
    }

    public String getSelectedCategory() {
        return selectedCategory;
    }

    public boolean isSortByDate() {
        return sortByDate;
    }

    /**
     * A face marked Multilingual passes any non-empty selection. With languages [English], faces
     * in Multilingual and English pass and German fails. The face's language must be non-null once
     * the list has entries.
     */
    private boolean containsLanguage(String language) {
        if (languages.isEmpty()) return true;
        if (language.equals("Multilingual")) return true;
        return languages.contains(language);
    }

    private boolean containsTypes(String watchType) {
        if (watchTypes.isEmpty()) return true;
        return watchTypes.contains(watchType);
    }

    /**
     * The comparison is case-insensitive, so a selected category of sport matches a face in Sport.
     */
    private boolean containsCategory(String category) {
        if (selectedCategory == null || selectedCategory.isEmpty()) return true;
        return selectedCategory.equalsIgnoreCase(category);
    }

    public boolean applyFilter(WatchFace watchFace) {
        return containsLanguage(watchFace.getLanguage())
                && containsTypes(watchFace.getWatchType())
                && containsCategory(watchFace.getCategory());
    }
}
