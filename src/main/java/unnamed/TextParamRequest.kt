package unnamed

/** The request made by CommonUtils.createTextParam, under the name some callers cast it to. */
typealias TextParamRequest = RequestBuilder
