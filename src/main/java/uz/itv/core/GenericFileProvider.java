/*
 * An empty subclass of the AndroidX FileProvider that adds no behavior of its own.
 */
package uz.itv.core;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {}
