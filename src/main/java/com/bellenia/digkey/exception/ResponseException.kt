/*
 * Turns a server BaseResponse into an exception with its code and message, keeping the response as
 * tag.
 */
package com.bellenia.digkey.exception

import com.bellenia.digkey.model.bean.response.BaseResponse

class ResponseException constructor(response: BaseResponse<*>) : BaseException(response.code, response.message, response)
