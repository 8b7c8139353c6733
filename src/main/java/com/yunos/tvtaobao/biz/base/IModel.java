package com.yunos.tvtaobao.biz.base;

/**
 * The data side of a page: it fetches and hands results to listeners.
 */
public interface IModel {
}
