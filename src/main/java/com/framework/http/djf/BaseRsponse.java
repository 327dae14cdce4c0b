package com.framework.http.djf;

import java.io.Serializable;

/**
 * 
  * @Description: 基类，返回对象基类,所有请求返回类型均继承此类
 */
public class BaseRsponse implements Serializable {
}
