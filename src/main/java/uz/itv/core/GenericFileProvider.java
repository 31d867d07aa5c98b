package uz.itv.core;

import android.support.v4.content.FileProvider;

/**
 * Empty subclass of FileProvider, so all behaviour comes from the support library class.
 */
public class GenericFileProvider extends FileProvider {}
