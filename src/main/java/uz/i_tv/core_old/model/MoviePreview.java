/*
 * Lightweight movie item built by copying selected fields from a BaseModel or a HomeSubItem
 * through the inherited setters.
 */
package uz.i_tv.core_old.model;

import androidx.annotation.Keep;

@Keep
public class MoviePreview extends BaseModel {

    public MoviePreview(BaseModel baseModel) {
        setId(baseModel.getId());
        setTitle(baseModel.getTitle());
        setParams(baseModel.getParams());
        setFiles(baseModel.getFiles());
        setYear(baseModel.getYear());
        setCountries(baseModel.getCountries());
        setGenres(baseModel.getGenres());
    }

    /**
     * Copies the same seven fields as the constructor above, plus the label, which only the
     * HomeSubItem source supplies here.
     */
    public MoviePreview(HomeSubItem baseModel) {
        setId(baseModel.getId());
        setTitle(baseModel.getTitle());
        setParams(baseModel.getParams());
        setFiles(baseModel.getFiles());
        setYear(baseModel.getYear());
        setCountries(baseModel.getCountries());
        setGenres(baseModel.getGenres());
        setLabel(baseModel.getLabel());
    }

}
