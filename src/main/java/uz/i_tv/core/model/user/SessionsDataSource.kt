package uz.i_tv.core.model.user

import androidx.paging.PagingSource

import app.api.UserApi

import uz.i_tv.core.core.paging.BasePagingDataSource

class SessionsDataSource(private val api: UserApi) :
  BasePagingDataSource<SessionDataModel>() {

  /**
   * Builds a new source over the same api, since a PagingSource instance is single-use.
   */
  fun create() = SessionsDataSource(api)

  // The first load has no key, so paging starts at page 1
  override suspend fun load(params: PagingSource.LoadParams<Int>) = handle {
    api.getSessions(params.key ?: 1, params.loadSize)
  }
}
