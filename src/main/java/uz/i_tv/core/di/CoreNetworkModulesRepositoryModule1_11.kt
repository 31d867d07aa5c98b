package uz.i_tv.core.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as a_2
import uz.i_tv.core.repository.user.EditUserInfoRepository

internal object CoreNetworkModulesRepositoryModule1_11 :
    Function2<Scope, a_2, EditUserInfoRepository> {

    /**
     * The a_2 argument is never read, so values passed at lookup time cannot reach this
     * constructor.
     */
    override fun invoke(scope: Scope, parameters: a_2): EditUserInfoRepository =
        EditUserInfoRepository(
            scope.get()
        )

}
