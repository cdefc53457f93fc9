/*
 * Declares no members, so it carries only what BaseResponse holds.
 */
package com.dalribex.mebikeapp.data.response.join;

import com.velnono.network.data.BaseResponse;

public class JoinCommitResponse extends BaseResponse {
}
