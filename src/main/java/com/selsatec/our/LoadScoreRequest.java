/*
 * Fetches score text for one board and reports the raw body, or a failure, to the leader board's
 * callback, tagged with boardId.
 */
package com.selsatec.our;

final class LoadScoreRequest extends TextRequest {
	final LeaderBoard leaderBoard;
	final String boardId;
	
	LoadScoreRequest(LeaderBoard leaderBoard, String url, String[] params, String boardId) {
		super(url, params);
		this.leaderBoard = leaderBoard;
		this.boardId = boardId;
	}
	
	@Override
	public final void onResponse(final String data) {
		// callback is read when the response arrives; if it is null then, the result is dropped.
		if (leaderBoard.callback != null) {
			leaderBoard.callback.onLoadSuccess(boardId, data);
		}
	}
	
	@Override
	public final void onFailure(int state, final String cause) {
		super.onFailure(state, cause);
		if (leaderBoard.callback != null) {
			leaderBoard.callback.onLoadFailure(boardId);
		}
	}
}
