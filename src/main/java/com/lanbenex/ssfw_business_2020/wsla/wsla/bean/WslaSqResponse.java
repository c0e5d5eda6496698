package com.lanbenex.ssfw_business_2020.wsla.wsla.bean;

import com.lanbenex.ssfw_commonlib.bean.CommonResponse;

/**
 * The answer to a submitted or edited filing.
 */
public class WslaSqResponse extends CommonResponse {
}
