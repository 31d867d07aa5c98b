/*
 * Subclasses FileProvider without adding any behaviour, giving the app its own provider class to
 * declare.
 */
package uz.i_tv.core_old;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
