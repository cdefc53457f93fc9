/*
 * View contract for the certification flow that adds nothing to BaseView; callbacks cast it to
 * CertificateActivity.
 */
package com.dalribex.mebikeapp.feature.usercenter.certificate;

import com.dalribex.mebikeapp.base.BaseView;

public interface CertificateCallback extends BaseView <Object>{

}
