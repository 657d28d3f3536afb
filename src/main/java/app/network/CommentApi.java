package app.network;

/**
 * The type of ApiManager's commentApi field, which nothing reads: the comment endpoints are
 * declared in CommunityApi (interaction/v1/comment...).
 */
public interface CommentApi {
}
