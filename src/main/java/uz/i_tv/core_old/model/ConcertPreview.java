/*
 * Builds a concert preview by copying the shared display fields (id, title, params, files, year,
 * countries, genres) from a home-screen sub item or another BaseModel into the inherited setters.
 * Only the HomeSubItem path also copies the label.
 */
package uz.i_tv.core_old.model;

public class ConcertPreview extends BaseModel {

    public ConcertPreview(HomeSubItem homeSubItem) {
        setId(homeSubItem.getId());
        setTitle(homeSubItem.getTitle());
        setParams(homeSubItem.getParams());
        setFiles(homeSubItem.getFiles());
        setYear(homeSubItem.getYear());
        setCountries(homeSubItem.getCountries());
        setGenres(homeSubItem.getGenres());
        setLabel(homeSubItem.getLabel());
    }

    public ConcertPreview(BaseModel model){
        setId(model.getId());
        setTitle(model.getTitle());
        setParams(model.getParams());
        setFiles(model.getFiles());
        setYear(model.getYear());
        setCountries(model.getCountries());
        setGenres(model.getGenres());
    }

}
