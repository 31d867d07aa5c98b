/*
 * Gson type token for BaseErrorModel, used when handleX parses error bodies.
 */
package uz.i_tv.core_tv.core.repo

import uz.i_tv.core_tv.model.BaseErrorModel
import com.google.gson.reflect.TypeToken

internal class HandleXBaseErrorType : TypeToken<BaseErrorModel>()
