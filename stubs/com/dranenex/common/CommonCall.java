package com.dranenex.common;

/**替身：代替框架的CommonCall回调接口*/
public interface CommonCall {
}
