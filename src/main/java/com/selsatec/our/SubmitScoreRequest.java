/*
 * Sends a score for one board and tells the leader board's callback whether it succeeded; the
 * response body is ignored.
 */
package com.selsatec.our;

final class SubmitScoreRequest extends TextRequest {
	final LeaderBoard leaderBoard;
	final String boardId;

	SubmitScoreRequest(LeaderBoard leaderBoard, String url, String[] params, String boardId) {
		super(url, params);
		this.leaderBoard = leaderBoard;
		this.boardId = boardId;
	}
	
	@Override
	public final void onResponse(final String data) {
		// If no callback is set when the response arrives, the outcome is dropped.
		if (leaderBoard.callback != null) {
			leaderBoard.callback.onSubmitSuccess(boardId);
		}
	}
	
	@Override
	public final void onFailure(int state, final String cause) {
		// The base failure handling runs before the callback is told.
		super.onFailure(state, cause);
		if (leaderBoard.callback != null) {
			leaderBoard.callback.onSubmitFailure(boardId);
		}
	}
}
