package com.yunos.tvtaobao.biz.base;

/**
 * The display side of a page: it shows what its presenter hands it.
 */
public interface IView {
}
