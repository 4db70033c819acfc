/*
 * Holds one phone number string through a paired getter and setter.
 */
package app.callcenter;

public interface PhoneNumberHolder {
   String getNumber_RtAeIy8();

   void setNumber_fjjkdoU(String number);
}
