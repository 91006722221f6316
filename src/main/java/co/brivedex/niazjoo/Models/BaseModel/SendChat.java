package co.brivedex.niazjoo.Models.BaseModel;

/**
 * Response of sending a chat message: status fields only.
 */
public class SendChat extends BaseResponse {
}
