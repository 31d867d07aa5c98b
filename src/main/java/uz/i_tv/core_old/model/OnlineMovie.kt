/*
 * Subclass of BaseModel that only adds copying constructors, so home screen items or any other
 * BaseModel can be handled as an OnlineMovie; each constructor copies the same seven fields: id,
 * title, params, files, year, countries and genres.
 */
package uz.i_tv.core_old.model

class OnlineMovie : BaseModel {
    constructor() : super()
    constructor(homeSubItem: HomeSubItem) : this() {
        id = homeSubItem.id
        title = homeSubItem.title
        params = homeSubItem.params
        files = homeSubItem.files
        year = homeSubItem.year
        countries = homeSubItem.countries
        genres = homeSubItem.genres
    }
    constructor(baseModel: BaseModel) : this() {
        id = baseModel.id
        title = baseModel.title
        params = baseModel.params
        files = baseModel.files
        year = baseModel.year
        countries = baseModel.countries
        genres = baseModel.genres
    }
}
