/*
 * Wraps an OkHttp response, using its HTTP status as code and the response itself as tag.
 */
package com.bellenia.digkey.exception

import okhttp3.Response

class NetException constructor(response: Response) : BaseException(response.code, "网络错误", response)
