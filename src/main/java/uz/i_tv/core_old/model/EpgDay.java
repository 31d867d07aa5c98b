package uz.i_tv.core_old.model;

import java.io.Serializable;

/**
 * One day of a channel's programme guide.
 */
public class EpgDay implements Serializable {
}
