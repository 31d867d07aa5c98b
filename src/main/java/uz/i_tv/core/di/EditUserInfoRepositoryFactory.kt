package uz.i_tv.core.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import uz.i_tv.core.repository.user.EditUserInfoRepository

internal object EditUserInfoRepositoryFactory :
    Function2<Scope, ParametersHolder, EditUserInfoRepository> {

    /**
     * The ParametersHolder argument is never read, so values passed at lookup time cannot reach this
     * constructor.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): EditUserInfoRepository =
        EditUserInfoRepository(
            scope.get()
        )

}
