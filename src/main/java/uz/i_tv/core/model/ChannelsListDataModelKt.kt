package uz.i_tv.core.model
