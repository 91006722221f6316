package co.brivedex.niazjoo.Models.BaseModel;

/**
 * Response of sending a contact-us message: status fields only.
 */
public class ContactUsResponse extends BaseResponse {
}
